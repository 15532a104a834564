// Stand-in for the Tencent ad SDK (GDT) check of a loaded video ad: usable, already shown, or
// expired (or never loaded).
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID,
    SHOWED,
    OVERDUE
}
