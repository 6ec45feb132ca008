/*
 * Declares a javax.inject scope annotation that is kept in class files but not at runtime.
 */
package com.elletia.devapps.circleciviewer.envvars;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Retention(RetentionPolicy.CLASS)
public @interface EnvVarsFragmentScope {
}
