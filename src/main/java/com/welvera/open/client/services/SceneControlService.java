/*
 * Holds the string keys for scene control as compile-time constants; the compiler copies each
 * value into every class that reads it, so a changed value takes effect only once those classes
 * are recompiled.
 */
package com.welvera.open.client.services;

/**
 * Service class that defines identifiers for an
 * {@link com.welvera.open.client.devices.profiles.ISceneControlProfile ISceneControlProfile}.
 */
public final class SceneControlService {

    private SceneControlService() {
        throw new AssertionError();
    }

    public static final String ALLOW_LEARNING_METADATA = "AllowLearning";

    public static final String LAUNCH_ACTION = "Launch";

    public static final String LEARN_ACTION = "Learn";

    public static final String SCENE_ADDRESS_METADATA = "SceneAddress";

    public static final String SCENE_ID = "SceneID";
}
