/*
 * Holds the four path parts of a build link (VCS type, user, project, build number), parsed from a
 * string or Uri or given directly, and turns them back into a Uri. Parsing expands the short VCS
 * codes and toUri shortens them again, so /gh/user/app/42 round-trips to the same segments. equals
 * and hashCode cover all four fields.
 */
package com.elletia.devapps.circleciviewer.helper;

import android.net.Uri;

import java.util.List;

public class BuildUrlHelper {

    private static final String baseUrl = "https://circleci.com/";

    private String vcsType;
    private String username;
    private String projectName;
    private int buildNumber;

    public BuildUrlHelper(String url) {
        setFromBuildUrl(url);
    }

    public BuildUrlHelper(Uri uri) {
        setFromBuildUri(uri);
    }

    public BuildUrlHelper(String vcsType, String username, String projectName, int buildNumber) {
        this.vcsType = vcsType;
        this.username = username;
        this.projectName = projectName;
        this.buildNumber = buildNumber;
    }

    /**
     * Valid only when all three strings are non-empty and the build number is positive. A path
     * with fewer than four segments leaves the number at 0 and is therefore invalid.
     */
    public boolean isInvalid() {
        return StringUtil.isNullOrEmpty(vcsType)
                || StringUtil.isNullOrEmpty(username)
                || StringUtil.isNullOrEmpty(projectName)
                || buildNumber <= 0;
    }

    public void setFromBuildUrl(String url) {
        // A null or empty string leaves the current fields untouched instead of clearing them.
        if (StringUtil.isNullOrEmpty(url)) {
            return;
        }
        setFromBuildUri(Uri.parse(url));
    }

    public void setFromBuildUri(Uri uri) {
        if (uri == null) {
            return;
        }
        // Segments map by position: /gh/user/app/42 gives github, user, app and 42. Missing
        // segments set fields to null or 0, but a non-numeric fourth segment makes
        // Integer.parseInt throw NumberFormatException.
        List<String> pathSegments = uri.getPathSegments();
        setVcsType(pathSegments.size() >= 1 ? pathSegments.get(0) : null);
        setUsername(pathSegments.size() >= 2 ? pathSegments.get(1) : null);
        setProjectName(pathSegments.size() >= 3 ? pathSegments.get(2) : null);
        setBuildNumber(pathSegments.size() >= 4 ? (Integer.parseInt(pathSegments.get(3))) : 0);
    }

    public String getVcsType() { return vcsType; }
    public String getUsername() { return username; }
    public String getProjectName() { return projectName; }
    public int getBuildNumber() { return buildNumber; }

    public void setVcsType(String vcsType) {
        // Expands gh and bb to github and bitbucket; any other value, null included, is stored as
        // given.
        if ("gh".equals(vcsType)) {
            vcsType = "github";
        } else if ("bb".equals(vcsType)) {
            vcsType = "bitbucket";
        }
        this.vcsType = vcsType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * Builds only a path, with no scheme or host. A VCS type other than github or bitbucket is
     * written as an empty first segment.
     */
    public Uri toUri() {
        return new Uri.Builder()
                .appendPath(("github".equals(vcsType)
                                ? "gh"
                                : ("bitbucket".equals(vcsType) ? "bb" : ""))
                )
                .appendPath(username)
                .appendPath(projectName)
                .appendPath(Integer.toString(buildNumber))
                .build();
    }

    /**
     * All four fields must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildUrlHelper that = (BuildUrlHelper) o;

        if (buildNumber != that.buildNumber) return false;
        if (vcsType != null ? !vcsType.equals(that.vcsType) : that.vcsType != null)
            return false;
        if (username != null ? !username.equals(that.username) : that.username != null)
            return false;
        return projectName != null
                ? projectName.equals(that.projectName)
                : that.projectName == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, combined with factor 31, so equal helpers hash alike.
        int result = vcsType != null ? vcsType.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (projectName != null ? projectName.hashCode() : 0);
        result = 31 * result + buildNumber;
        return result;
    }
}
