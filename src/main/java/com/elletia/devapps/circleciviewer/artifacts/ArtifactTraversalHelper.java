/*
 * Tracks a browsing position in an ArtifactNode tree as the list of directory names leading from
 * the root, and answers each move with the sorted children of the new position. getCurrent walks
 * that list again from the root on every call, so the list is the only state. enter accepts only
 * directory nodes, so the position never rests on an artifact.
 */
package com.elletia.devapps.circleciviewer.artifacts;

import com.elletia.devapps.circleciviewer.helper.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ArtifactTraversalHelper {

    /**
     * Uses String.compareTo, so the order is case-sensitive and "Z" sorts before "a".
     */
    private static final Comparator<ArtifactNode> artifactNodeComparator = new Comparator<ArtifactNode>() {
        @Override
        public int compare(ArtifactNode o1, ArtifactNode o2) {
            return o1.getName().compareTo(o2.getName());
        }
    };

    private final ArtifactNode root;
    private final List<String> currentPath;

    public ArtifactTraversalHelper(ArtifactNode root) {
        this.root = root;
        currentPath = new ArrayList<>();
    }

    /**
     * Without a leading slash the path is relative to the current position. Parts are entered one
     * by one, so when one throws IllegalArgumentException, the parts before it stay entered; a
     * doubled slash yields an empty part, which fails unless a child named "" exists.
     */
    public List<ArtifactNode> enterFullPath(String desiredPath) {
        if (StringUtil.isNullOrEmpty(desiredPath)) {
            currentPath.clear();
            return getCurrentArtifacts();
        }

        if (desiredPath.charAt(0) == '/') {
            desiredPath = desiredPath.substring(1);
            currentPath.clear();
        }

        // "/" alone leaves nothing to enter: splitting "" would give one empty name.
        String[] parts = desiredPath.isEmpty() ? new String[0] : desiredPath.split("/");
        for (String part : parts) {
            enter(part);
        }
        return getCurrentArtifacts();
    }

    public List<ArtifactNode> enter(String subdirectory) {
        ArtifactNode current = getCurrent();
        ArtifactNode subNode = current.getChild(subdirectory);
        if (subNode == null) {
            throw new IllegalArgumentException(getCurrentPath() + "/" + subdirectory + " does not exist");
        }
        // A node holding an artifact is a file, so it can't become the current position.
        if (subNode.hasValue()) {
            throw new IllegalArgumentException(getCurrentPath() + "/" + subdirectory + " is a value node");
        }
        currentPath.add(subdirectory);
        return getCurrentArtifacts();
    }

    public List<ArtifactNode> backout() {
        // At the root the name list is empty, and removing its last element would fail.
        if (getCurrent() == root) {
            throw new IllegalStateException("cannot back out of root node");
        }
        currentPath.remove(currentPath.size() - 1);
        return getCurrentArtifacts();
    }

    public List<ArtifactNode> getCurrentArtifacts() {
        List<ArtifactNode> currentChildren = new ArrayList<>(getCurrent().getChildren().values());
        Collections.sort(currentChildren, artifactNodeComparator);
        return currentChildren;
    }

    public boolean canBackout() {
        return currentPath.size() > 0;
    }

    /**
     * At the root this is "/"; after entering a and then b it is "/a/b".
     */
    public String getCurrentPath() {
        if (currentPath.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String path : currentPath) {
            builder.append('/').append(path);
        }
        return builder.toString();
    }

    public List<String> getCurrentPathList() {
        // Returns a copy, so callers can't move the position through it.
        return new ArrayList<>(currentPath);
    }

    private ArtifactNode getCurrent() {
        ArtifactNode currentNode = root;
        for (String nameInCurrentPath : currentPath) {
            currentNode = currentNode.getChild(nameInCurrentPath);
        }
        return currentNode;
    }
}
