package cn.velvivik.velvivik.look;

/**
 * The photo editor's tools the app tracks, by the name the editor gives the open tool
 * (EditorMenuState.getCurrentTool().getName()).
 */
public enum CameraTools {
    TRANSFORM_EDITOR_TOOL("transform"),
    FILTER_EDITOR_TOOL("filter"),
    COLOR_ADJUSTMENT_TOOL("adjustment"),
    TEXT_EDITOR_TOOL("text"),
    FOCUS_EDITOR_TOOL("focus"),
    BRUSH_EDITOR_TOOL("brush");

    private final String name;

    CameraTools(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
