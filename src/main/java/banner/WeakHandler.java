/*
 * Posts runnables and sends messages through an Android Handler without the queue holding the
 * posted work strongly. wrapRunnable wraps each runnable in a RunnableNode that keeps the strong
 * reference and is linked into the list headed by runnables. Only that node's WeakRunnable, which
 * holds weak references, is put on the queue. The runnable therefore lives as long as this
 * WeakHandler is reachable. When the wrapper runs, it unlinks its node and then runs the runnable.
 * Messages go to the inner CallbackHandler unwrapped and reach the callback through a weak
 * reference.
 */
package banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler wrapper that only keeps weak references to posted runnables and the callback.
 */
public class WeakHandler {
    /**
     * One lock is shared by the list head and every node, so all link changes are serialized; it
     * must stay declared above runnables, whose initializer reads it, or the head would get a null
     * lock.
     */
    private Lock lock = new ReentrantLock();

    /**
     * With no callback, CallbackHandler.handleMessage finds callbackRef null, so sent messages
     * have no effect and only posted runnables do anything.
     */
    public WeakHandler() {
        this.callback = null;
        this.handler = new CallbackHandler();
    }

    public WeakHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(new WeakReference<Handler.Callback>(callback));
    }

    public WeakHandler(@NonNull Looper looper) {
        this.callback = null;
        this.handler = new CallbackHandler(looper);
    }

    /**
     * The callback is held strongly in the callback field and weakly inside the handler, so it
     * stays alive at least as long as this WeakHandler.
     */
    public WeakHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        this.handler = new CallbackHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    /**
     * Every post variant queues the WeakRunnable from wrapRunnable, never r itself, so removing r
     * has to go through this class's removeCallbacks rather than through the inner handler.
     */
    public final boolean post(@NonNull Runnable r) {
        return this.handler.post(this.wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return this.handler.postAtTime(this.wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return this.handler.postAtTime(this.wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return this.handler.postDelayed(this.wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return this.handler.postAtFrontOfQueue(this.wrapRunnable(r));
    }

    /**
     * Finds r's node by identity, unlinks it and removes its wrapper from the queue; if r was
     * never posted or has already run, the lookup returns null and nothing is removed. A runnable
     * posted twice loses only its latest posting per call.
     */
    public final void removeCallbacks(Runnable r) {
        WeakRunnable runnable = this.runnables.remove(r);
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }

    }

    public final boolean sendMessage(Message msg) {
        return this.handler.sendMessage(msg);
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return this.handler.sendMessageDelayed(msg, delayMillis);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return this.handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return this.handler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * The node is unlinked first; the queue removal then matches only this wrapper posted with
     * this token.
     */
    public final void removeCallbacks(Runnable r, Object token) {
        WeakRunnable runnable = this.runnables.remove(r);
        if (runnable != null) {
            this.handler.removeCallbacks(runnable, token);
        }

    }

    public final boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    public final void removeMessages(int what, Object object) {
        this.handler.removeMessages(what, object);
    }

    public final boolean hasMessages(int what, Object object) {
        return this.handler.hasMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        this.handler.removeCallbacksAndMessages(token);
    }

    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return this.handler.sendMessageAtTime(msg, uptimeMillis);
    }

    private WeakRunnable wrapRunnable(@NonNull Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        } else {
            // The node holds r strongly and builds its own WeakRunnable; linking the node into
            // runnables is what keeps r reachable until it runs or is removed.
            RunnableNode hardRef = new RunnableNode(this.lock, r);
            this.runnables.add(hardRef);
            return hardRef.weakRunnable;
        }
    }

    private final Handler.Callback callback;
    final WeakHandler.CallbackHandler handler;
    /**
     * A sentinel head with a null runnable that searches skip; new nodes go right after it, so the
     * newest posting is found first.
     */
    @VisibleForTesting
    final WeakHandler.RunnableNode runnables = new WeakHandler.RunnableNode(this.lock, null);

    /**
     * Static, so it holds no implicit reference to the enclosing WeakHandler.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        CallbackHandler() {
            this.callbackRef = null;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Handler.Callback> callbackWeakReference) {
            this.callbackRef = callbackWeakReference;
        }

        CallbackHandler(Looper looper, WeakReference<Handler.Callback> callbackWeakReference) {
            super(looper);
            this.callbackRef = callbackWeakReference;
        }

        /**
         * Drops the message when no callback was given or the callback has been collected; the
         * callback's boolean result is ignored.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (this.callbackRef != null) {
                Handler.Callback callback = this.callbackRef.get();
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    /**
     * Both of its references are weak, so a queued wrapper alone keeps neither the runnable nor
     * its node alive.
     */
    private static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<WeakHandler.RunnableNode> nodeRef;

        WeakRunnable(WeakReference<Runnable> runnable, WeakReference<WeakHandler.RunnableNode> node) {
            this.runnableRef = runnable;
            this.nodeRef = node;
        }

        @Override
        public void run() {
            Runnable runnable = this.runnableRef.get();
            WeakHandler.RunnableNode node = this.nodeRef.get();
            // The node is unlinked before the runnable runs, so a removeCallbacks call made from
            // inside the runnable finds nothing, and a re-post from inside it links a new node.
            if (node != null) {
                node.remove();
            }

            if (runnable != null) {
                runnable.run();
            }

        }
    }

    // Doubly linked list node holding the strong reference to a posted runnable.
    private static class RunnableNode {
        @NonNull
        final Runnable runnable;
        @NonNull
        private final WeakRunnable weakRunnable;
        @Nullable
        WeakHandler.RunnableNode prev;
        @Nullable
        WeakHandler.RunnableNode next;
        @NonNull
        private Lock lock;

        RunnableNode(@NonNull Lock lock, @NonNull Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The node refers to itself only weakly through its wrapper, so the wrapper cannot
            // keep the node alive.
            this.weakRunnable = new WeakHandler.WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
        }

        /**
         * Called on the head: walks from next by reference equality and unlinks the first match;
         * the nested node.remove() takes the same lock again, which a ReentrantLock permits.
         */
        @Nullable
        WeakRunnable remove(Runnable runnable) {
            this.lock.lock();

            try {
                for(WeakHandler.RunnableNode node = this.next; node != null; node = node.next) {
                    if (node.runnable == runnable) {
                        return node.remove();
                    }
                }
            } finally {
                this.lock.unlock();
            }

            return null;
        }

        /**
         * Clears prev and next after unlinking, so a second call on the same node leaves the list
         * unchanged; it always returns the node's own wrapper for the handler to remove.
         */
        WeakRunnable remove() {
            this.lock.lock();

            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }

                if (this.next != null) {
                    this.next.prev = this.prev;
                }

                this.prev = null;
                this.next = null;
            } finally {
                this.lock.unlock();
            }

            return this.weakRunnable;
        }

        void add(@NonNull WeakHandler.RunnableNode ref) {
            this.lock.lock();

            try {
                if (this.next != null) {
                    this.next.prev = ref;
                }

                // For example, with head -> A, add(B) gives head -> B -> A, with A.prev set to B
                // and B.prev set to head.
                ref.next = this.next;
                this.next = ref;
                ref.prev = this;
            } finally {
                this.lock.unlock();
            }

        }
    }
}
