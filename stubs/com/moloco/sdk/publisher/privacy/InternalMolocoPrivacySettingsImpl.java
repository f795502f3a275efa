// Stand-in for the Moloco SDK's privacy settings over a context.
package com.moloco.sdk.publisher.privacy;

public class InternalMolocoPrivacySettingsImpl { public final Object a; public InternalMolocoPrivacySettingsImpl(Object a) { this.a = a; } }
