// Stands in for the Yandex Div kit's expressions runtime provider (got: what a was handed).
package com.yandex.div.core.expression.local;

import com.yandex.div.core.view2.errors.ErrorCollector;

public class ExpressionsRuntimeProvider {
    public Object[] got;

    public static Object a(ExpressionsRuntimeProvider target, ErrorCollector errorCollector, String name) {
        target.got = new Object[] {errorCollector, name};
        return null;
    }
}
