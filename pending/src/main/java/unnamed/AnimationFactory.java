/*
 * Static factory, with no instances, that builds a new AnimationController from a renderer
 * provider, an animation state and a timeline source.
 */
package unnamed;

public final class AnimationFactory {

    private AnimationFactory() {
    }

    public static AnimationController create(RendererProvider rendererProvider, AnimationState animationState, TimelineSource timelineSource) {
        return new AnimationController(rendererProvider, animationState, timelineSource);
    }


}
