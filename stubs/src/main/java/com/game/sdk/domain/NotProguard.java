// Stand-in for the channel SDK (sign-in and billing service; not rebuilt): marks code that the channel's build keeps unobfuscated.
package com.game.sdk.domain;

public @interface NotProguard {
}
