// Stands in for the Yandex Div kit's stored value provider.
package com.yandex.div.evaluable;

public interface StoredValueProvider {
}
