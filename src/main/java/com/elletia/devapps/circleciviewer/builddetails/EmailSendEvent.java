/*
 * Holds what is needed to compose a mail about a build: the recipients, a subject line, and a body
 * assembled from the build URL, status, build subject and a closing line.
 */
package com.elletia.devapps.circleciviewer.builddetails;

import java.util.Arrays;

class EmailSendEvent {

    /**
     * With URL u, status failed, build subject Fix login and a suffix, the body is three lines:
     * Build u has status failed., The subject of the build is Fix login., then the suffix.
     */
    private static final String MAIL_FORMAT = "Build %s has status %s." +
            "\nThe subject of the build is %s." +
            "\n%s";

    private final String buildUrl;
    private final String status;
    private final String buildSubject;
    private final String suffix;
    private final String subject;
    /**
     * The varargs array is stored as passed and returned as is by getRecipients, without a copy.
     */
    private final String[] recipients;

    public EmailSendEvent(String buildUrl, String status, String buildSubject, String suffix, String subject, String... recipients) {
        this.buildUrl = buildUrl;
        this.status = status;
        this.buildSubject = buildSubject;
        this.suffix = suffix;
        this.subject = subject;
        this.recipients = recipients;
    }

    public String[] getRecipients() {
        return recipients;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        // The body is built on each call; String.format prints a null argument as the text null.
        return String.format(EmailSendEvent.MAIL_FORMAT, buildUrl, status, buildSubject, suffix);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailSendEvent that = (EmailSendEvent) o;

        if (buildUrl != null ? !buildUrl.equals(that.buildUrl) : that.buildUrl != null)
            return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (buildSubject != null ? !buildSubject.equals(that.buildSubject) : that.buildSubject != null)
            return false;
        if (suffix != null ? !suffix.equals(that.suffix) : that.suffix != null) return false;
        if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
        // Arrays.equals compares recipients by content and order; plain equals on arrays would
        // only match the same array instance.
        return Arrays.equals(recipients, that.recipients);

    }

    @Override
    public int hashCode() {
        int result = buildUrl != null ? buildUrl.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (buildSubject != null ? buildSubject.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        result = 31 * result + (subject != null ? subject.hashCode() : 0);
        // Arrays.hashCode matches the content comparison used in equals.
        result = 31 * result + Arrays.hashCode(recipients);
        return result;
    }
}
