/*
 * Holds the resume label, the last result and saved locals of the suspending AppLauncher.process
 * call. invokeSuspend records the result and then re-enters process with this object.
 */
package app.flow;

import ks.Lock2;

import java.util.Iterator;
import java.util.Map;

/** Continuation state for the suspending {@code AppLauncher.process} call. */
public final class ResultContinuation extends ir.c_2 {
  public Object result;
  public int label;
  public final AppLauncher owner;
  public Object state;
  public Map values;
  public Iterator iterator;
  public FlowIndex pathIndex;
  public Lock2 holder;
  public Map cache;

  public ResultContinuation(AppLauncher owner, ir.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the highest bit of label marks a resume, so process can tell it apart from a first
    // call.
    this.label |= Integer.MIN_VALUE;
    Object outcome = owner.process(this);
    return outcome;
  }
}
