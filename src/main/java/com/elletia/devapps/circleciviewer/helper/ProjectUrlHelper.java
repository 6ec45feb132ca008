/*
 * Holds a project's VCS type, user and project name, taken from a project URL, from a Bundle under
 * the three key constants, or from given values. isInvalid reports whether any of them is missing
 * or empty.
 */
package com.elletia.devapps.circleciviewer.helper;

import android.net.Uri;
import android.os.Bundle;

public class ProjectUrlHelper {

    public static final String VCS_TYPE_KEY = "vcs_type_key";
    public static final String USERNAME_KEY = "username_key";
    public static final String PROJECT_NAME_KEY = "project_name_key";

    private String vcsType;
    private String username;
    private String projectName;

    public ProjectUrlHelper(String projectUrl) {
        setFromProjectUrl(projectUrl);
    }

    public ProjectUrlHelper(Uri projectUrlUri) {
        this(projectUrlUri == null ? null : projectUrlUri.toString());
    }

    public ProjectUrlHelper(Bundle b) {
        // A null bundle throws NullPointerException, and absent keys give null fields.
        this(b.getString(VCS_TYPE_KEY), b.getString(USERNAME_KEY), b.getString(PROJECT_NAME_KEY));
    }

    public ProjectUrlHelper(String vcsType, String username, String projectName) {
        this.vcsType = vcsType;
        this.username = username;
        this.projectName = projectName;
    }

    public boolean isInvalid() {
        return StringUtil.isNullOrEmpty(vcsType)
                || StringUtil.isNullOrEmpty(username)
                || StringUtil.isNullOrEmpty(projectName);
    }

    public void setFromProjectUrl(String url) {
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }

        String[] urlParts = url.split("/");
        // With fewer than three parts, the fields are left unchanged.
        if (urlParts.length < 3) {
            return;
        }
        setProjectName(urlParts[urlParts.length - 1]);
        setUsername(urlParts[urlParts.length - 2]);
        setVcsType(urlParts[urlParts.length - 3].split("\\.")[0]);
    }

    public String getVcsType() { return vcsType; }
    public void setVcsType(String vcsType) { this.vcsType = vcsType; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getProjectName() { return projectName; }
    public void setProjectName(String projectName) { this.projectName = projectName; }
}
