// Stand-in for the Yandex Div kit's rebind task and its unsupported-element error.
package com.yandex.div.core.view2.reuse;

public class RebindTask {

    public static class UnsupportedElementException extends RuntimeException {
    }
}
