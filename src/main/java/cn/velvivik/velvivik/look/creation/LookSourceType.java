package cn.velvivik.velvivik.look.creation;

/**
 * The two sources a look's picture can come from: Gallery or Photo.
 */
public enum LookSourceType {
    Gallery,
    Photo
}
