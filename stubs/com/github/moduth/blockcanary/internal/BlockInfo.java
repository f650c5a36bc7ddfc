// Stand-in for BlockCanary's report of a main-thread block (com.github.moduth.blockcanary.internal.BlockInfo).
// BlockCanary is never installed here, so no report is made.
package com.github.moduth.blockcanary.internal;

public class BlockInfo {
}
