/*
 * Immutable pair of a directory listing and its path, sent from the presenter to the view; equals
 * and hashCode compare both fields by value, with null matching only null.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import java.util.List;

class UpdateArtifactsEvent {
    public final List<ArtifactNode> artifactNodes;
    public final String path;

    public UpdateArtifactsEvent(List<ArtifactNode> artifactNodes, String path) {
        this.artifactNodes = artifactNodes;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateArtifactsEvent that = (UpdateArtifactsEvent) o;

        if (artifactNodes != null ? !artifactNodes.equals(that.artifactNodes) : that.artifactNodes != null)
            return false;
        return path != null ? path.equals(that.path) : that.path == null;

    }

    @Override
    public int hashCode() {
        // For example, both fields null give 0, and with only path set the result is 31 * 0 +
        // path.hashCode().
        int result = artifactNodes != null ? artifactNodes.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }
}
