// Stand-in for the Yandex Div kit's rebind reporter.
package com.yandex.div.core.view2.reuse;

public interface ComplexRebindReporter {
}
