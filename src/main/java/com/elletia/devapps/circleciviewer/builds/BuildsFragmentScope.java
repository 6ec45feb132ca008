/*
 * Marks bindings the fragment component keeps as one instance; retained in class files only.
 */
package com.elletia.devapps.circleciviewer.builds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
@interface BuildsFragmentScope {}
