/*
 * Holds the suspended state of FilterViewModel.buildThumbUriList while it is paused. The public
 * fields keep that function's values between resumptions. invokeSuspend records the result and
 * re-enters the function with this object.
 */
package ixvelio.apq.removf.screen.photoeditor.filter;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ixvelio.apq.removf.screen.photoeditor.filter.FilterViewModel", f = "FilterViewModel.kt", l = {79}, m = "buildThumbUriList")
public final class BuildThumbUriListContinuation extends ContinuationImpl {
    public FilterViewModel viewModel;
    public Map uriMap;
    public Iterator iterator;
    public Map destination;
    public String key;
    public Object rawResult;
    public int label;
    public final FilterViewModel owner;

    public BuildThumbUriListContinuation(FilterViewModel owner, Continuation<? super BuildThumbUriListContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Sets the sign bit of label before re-entering buildThumbUriList, which passes null as
        // its second argument, so that call can tell it is resuming with this continuation and not
        // starting fresh.
        label |= -2147483648;
        return FilterViewModel.buildThumbUriList(this.owner, null, this);
    }
}
