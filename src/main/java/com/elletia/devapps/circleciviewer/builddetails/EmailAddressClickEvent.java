/*
 * Value object for a click on an address shown for a build, carrying the build details and whether
 * the author or committer address was clicked.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import com.elletia.devapps.circleciviewer.builddetails.network.BuildDetails;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

class EmailAddressClickEvent {

    /**
     * Marks int values as one of the constants below; CLASS retention keeps it out of runtime
     * reflection, so it only serves build-time tooling.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
    public @interface Type {
        int AUTHOR = 2;
        int COMMITTER = 1;
    }

    public final BuildDetails buildDetails;
    public final @Type int type;

    public EmailAddressClickEvent(BuildDetails buildDetails, @Type int type) {
        this.buildDetails = buildDetails;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailAddressClickEvent that = (EmailAddressClickEvent) o;

        // Equality and hashCode both use the type and the possibly null build details, so equal
        // events hash alike.
        if (type != that.type) return false;
        return buildDetails != null ? buildDetails.equals(that.buildDetails) : that.buildDetails == null;
    }

    @Override
    public int hashCode() {
        int result = buildDetails != null ? buildDetails.hashCode() : 0;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "EmailAddressClickEvent{" +
                "buildDetails=" + buildDetails +
                ", type=" + type +
                '}';
    }
}
