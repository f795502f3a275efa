/*
 * Renders one RenderState.
 */
package render;

import state.RenderState;

public interface StateRenderer {

    void render(RenderState state);
}
