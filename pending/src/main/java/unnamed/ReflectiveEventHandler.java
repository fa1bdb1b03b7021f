/*
 * Maps an id to a component from ComponentRegistry and hands it a value map. sendForResult asks a
 * TemplateRenderer for text, and send passes the map to an EventDispatcher. Renderers and
 * dispatchers sit in separate caches, so one id can have both.
 */
package unnamed;

import java.util.Map;

public final class ReflectiveEventHandler extends EventHandlerBase {
    // Components are created once per id and cached, including a null result.
    @Override
    public final String sendForResult(String id, Map values) {
        TemplateRenderer templateRenderer;
        // Testing containsKey, rather than testing get for null, is what keeps a cached null from
        // being created again on every call.
        if (!ComponentRegistry.getTemplateCache().containsKey(id)) {
            templateRenderer = (TemplateRenderer) ComponentRegistry.createComponent(id, TemplateRenderer.class);
            ComponentRegistry.getTemplateCache().put(id, templateRenderer);
        } else {
            templateRenderer = (TemplateRenderer) ComponentRegistry.getTemplateCache().get(id);
        }
        // When the cached renderer is null, the caller gets null instead of rendered text.
        if (templateRenderer != null) {
            return templateRenderer.render(values);
        }
        return null;
    }

    @Override
    public final void send(String id, Map values) {
        EventDispatcher dispatcher;
        if (!ComponentRegistry.getDispatcherCache().containsKey(id)) {
            dispatcher = (EventDispatcher) ComponentRegistry.createComponent(id, EventDispatcher.class);
            ComponentRegistry.getDispatcherCache().put(id, dispatcher);
        } else {
            dispatcher = (EventDispatcher) ComponentRegistry.getDispatcherCache().get(id);
        }
        if (dispatcher != null) {
            dispatcher.dispatch(values);
        }
    }
}
