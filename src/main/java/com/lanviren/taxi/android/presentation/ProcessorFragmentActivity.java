/*
 * Adds no members to ProcessorActivity and only passes the same three type parameters through,
 * giving subclasses such as the tabbed activity a common base.
 */
package com.lanviren.taxi.android.presentation;

import unnamed.ProcessorCallback;
import unnamed.ChildManager;
import unnamed.Actor;

public abstract class ProcessorFragmentActivity<TActor extends Actor, TChildManager extends ChildManager, TCallback extends ProcessorCallback>
    extends ProcessorActivity<TActor, TChildManager, TCallback>
{
}
