// Stand-in for ktor's Android engine container.
package io.ktor.client.engine.android;

public class AndroidEngineContainer implements R8.i {}
