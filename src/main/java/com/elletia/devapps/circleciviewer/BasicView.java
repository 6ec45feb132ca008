/*
 * Lets a presenter's errors reach the user without knowing the screen type.
 */
package com.elletia.devapps.circleciviewer;

/**
 * What every screen offers its presenter: a way to show an error to the user.
 */
public interface BasicView {
    void showError(ErrorSummary errorSummary);
}
