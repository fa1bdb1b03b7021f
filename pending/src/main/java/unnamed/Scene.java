/*
 * Records which Scene is current for a root ViewGroup by storing it as a view tag. A scene's exit
 * action runs only while that scene is still the root's current one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Scene {
    private ViewGroup mSceneRoot;
    private int mLayoutId;
    private View mLayout;
    private Context mContext;
    private Runnable mEnterAction;
    private Runnable mExitAction;

    public void exit() {
        if (getCurrentScene(this.mSceneRoot) != this || this.mExitAction == null) {
            return;
        }
        this.mExitAction.run();
    }

    public static Scene getCurrentScene(ViewGroup sceneRoot) {
        // Returns null when no scene has been stored under the tag on this root.
        return (Scene) sceneRoot.getTag(SceneTags.CURRENT_SCENE_TAG);
    }

    public static void setCurrentScene(ViewGroup sceneRoot, Scene scene) {
        sceneRoot.setTag(SceneTags.CURRENT_SCENE_TAG, scene);
    }
}
