/*
 * Marks bindings that exist once per CheckoutKeysFragmentComponent instance. CLASS retention
 * records it in class files but does not expose it to reflection at run time.
 */
package com.elletia.devapps.circleciviewer.checkoutkeys;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
@interface CheckoutKeysFragmentScope {
}
