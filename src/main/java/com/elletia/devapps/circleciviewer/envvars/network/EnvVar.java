/*
 * Mutable name-value pair with no checks: either field may be null, and equality is object
 * identity since equals is not overridden.
 */
package com.elletia.devapps.circleciviewer.envvars.network;

/**
 * A project's environment variable. Gson reads and writes it as {"name": ..., "value": ...}; the
 * rows edit it in place.
 */
public class EnvVar {

    private String name;
    private String value;

    /**
     * Stores the arguments as given, with no trimming or validation.
     */
    public EnvVar(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
