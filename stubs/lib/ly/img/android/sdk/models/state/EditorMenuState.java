// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): the editor's menu: which tool is open.
package ly.img.android.sdk.models.state;

public class EditorMenuState {
    /** An editor tool, known by its name. */
    public interface Tool {
        String getName();
    }

    private Tool currentTool;

    public Tool getCurrentTool() {
        return currentTool;
    }

    public void setCurrentTool(Tool tool) {
        this.currentTool = tool;
    }
}
