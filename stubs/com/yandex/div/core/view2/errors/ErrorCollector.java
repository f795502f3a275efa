// Stands in for the Yandex Div kit's error collector.
package com.yandex.div.core.view2.errors;

public class ErrorCollector {
}
