/*
 * Declares a javax.inject scope annotation, kept in class files but not visible to runtime
 * reflection.
 */
package com.elletia.devapps.circleciviewer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ActivityScope {
}
