// Stands for Glide's CustomTarget with the transition argument dropped from onResourceReady.
package target;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ResourceTarget<T> extends CustomTarget<T> {
    public ResourceTarget(int unused) {
        super();
    }

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(T resource, Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }
}
