/*
 * Turns a flat list of artifacts into a folder-like tree by splitting each artifact's path on '/'.
 * newTree starts from an unnamed root and hands each path to the recursive insert, which consumes
 * one segment per call. Missing directories become nodes with no artifact, and the last segment
 * becomes a node holding the artifact. Each parent looks up its children by name, so the first
 * path to claim a name keeps it.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import com.elletia.devapps.circleciviewer.artifacts.network.Artifact;
import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtifactNode {

    /**
     * Null for the root and for directory nodes; only a final path segment carries an artifact.
     */
    private Artifact value;
    private final String name;
    private final Map<String, ArtifactNode> children;
    /**
     * Top-level entries get 0, the same as the root; for "a/b/c.txt", a is 0, b is 1 and c.txt is
     * 2.
     */
    private final int depth;

    /**
     * A null or empty list yields a bare root. Artifacts with a null path are skipped, and
     * insert's result is ignored, so empty or conflicting paths simply add nothing.
     */
    public static ArtifactNode newTree(List<Artifact> artifacts) {
        ArtifactNode root = new ArtifactNode(null, "", 0);
        if (artifacts == null || artifacts.isEmpty()) {
            return root;
        }

        for (Artifact artifact : artifacts) {
            if (artifact.path() == null) {
                continue;
            }
            insert(root, artifact, artifact.path(), 0);
        }
        return root;
    }

    ArtifactNode(Artifact value, String name, int depth) {
        this.value = value;
        this.name = name;
        this.depth = depth;
        this.children = new HashMap<>();
    }

    public Map<String, ArtifactNode> getChildren() { return children; }
    public ArtifactNode getChild(String name) { return name == null ? null : children.get(name); }
    public int getDepth() { return depth; }
    public boolean hasValue() { return value != null; }
    public Artifact getValue() { return value; }
    public String getName() { return name; }

    /**
     * Compares whole subtrees, because the child maps compare their nodes recursively; hashCode
     * mixes the same four fields, so equal trees hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ArtifactNode that = (ArtifactNode)o;

        if (depth != that.depth) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return children != null ? children.equals(that.children) : that.children == null;

    }

    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (children != null ? children.hashCode() : 0);
        result = 31 * result + depth;
        return result;
    }

    @Override
    public String toString() {
        return "ArtifactNode{" +
                "value=" + value +
                ", name='" + name + '\'' +
                ", children=" + children +
                ", depth=" + depth +
                '}';
    }

    /**
     * Returns true only when a node was added for the final segment.
     */
    private static boolean insert(ArtifactNode parent, Artifact value, String path, int ithLevel) {
        if (StringUtil.isNullOrEmpty(path)) {
            return false;
        }

        int pathSlashIdx = path.indexOf('/');
        // Leading slashes are dropped one at a time without raising the level, so "/a" and "a"
        // land in the same place and "a//b" puts b at level 1; a lone "/" becomes "" and returns
        // false.
        if (pathSlashIdx == 0) {
            return insert(parent, value, path.length() == 1 ? "" : path.substring(1), ithLevel);
        }
        if (pathSlashIdx == -1) {
            if (parent.getChild(path) != null) {
                return false;   // don't add conflicting child
            }
            parent.getChildren().put(path, new ArtifactNode(value, path, ithLevel));
            return true;
        }

        // A path whose only remaining slash is at the end, such as "docs/", names an empty
        // directory with no artifact.
        if (pathSlashIdx == path.length() - 1) {
            String simpleDirName = path.substring(0, pathSlashIdx);
            if (parent.getChild(simpleDirName) != null) {
                return false;   // don't add conflicting child
            }
            parent.getChildren().put(simpleDirName, new ArtifactNode(null, simpleDirName, ithLevel));
            return true;
        }

        // An existing node is reused here rather than rejected, so "a/x" and "a/y" share one a
        // node.
        String dirName = path.substring(0, pathSlashIdx);
        if (parent.getChild(dirName) == null) {
            parent.getChildren().put(dirName, new ArtifactNode(null, dirName, ithLevel));
        }
        return insert(
                parent.getChild(dirName),
                value,
                path.substring(pathSlashIdx + 1),
                ithLevel + 1);
    }
}
