/*
 * Entry point that returns the concrete CircleCI adapter factory for registering with Gson.
 */
package com.elletia.devapps.circleciviewer.data.network;

import com.google.gson.TypeAdapterFactory;

public abstract class CircleCIAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_CircleCIAdapterFactory();
    }
}
