/*
 * Keeps edit and create script callbacks in TreeMaps keyed by priority so they run in ascending
 * key order. runCallbacks runs all edit callbacks first, then all create callbacks, and every one
 * of them gets the same environment wrapper.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public final class ScriptCallbackRegistry {
   public final TreeMap<Integer, ScriptFunction> editCallbacks = new TreeMap();
   public final TreeMap<Integer, ScriptFunction> createCallbacks = new TreeMap();

   /**
    * Calls the callback with the request as its only argument and turns a numeric result into an
    * int; any other result becomes -1, which runCallbacks treats the same as a rejection.
    */
   public static final int evaluateCallback(Response2 response, ScriptFunction callback, Request request) {
      Request result = callback.call(response, Collections.singletonList(request));
      if (result instanceof ScriptNumber) {
         return NumberUtils.toInt(result.getNumberValue());
      } else {
         return -1;
      }
   }

   /**
    * Any type other than create or edit throws IllegalStateException, and nothing is stored.
    */
   public final void registerCallback(String name, int priority, ScriptFunction callback, String type) {
      TreeMap<Integer, ScriptFunction> callbacks;
      if ("create".equals(type)) {
         callbacks = this.createCallbacks;
      } else {
         if (!"edit".equals(type)) {
            StringBuilder message = new StringBuilder();
            message.append("Unknown callback type: ");
            message.append(type);
            throw new IllegalStateException(message.toString());
         }

         callbacks = this.editCallbacks;
      }

      // a taken priority moves the callback behind the last one
      Integer lastKey;
      // Example: with keys 1 and 5 present, a new callback at priority 1 is stored at key 6. A
      // last key of Integer.MAX_VALUE wraps to Integer.MIN_VALUE, which sorts first.
      if (callbacks.containsKey(priority)) {
         lastKey = callbacks.lastKey();
         callbacks.put((lastKey + 1), callback);
      } else {
         callbacks.put(priority, callback);
      }

   }

   public final void runCallbacks(Response2 response, CallbackEnvironment environment) {
      CallbackWrapper wrapper = new CallbackWrapper(environment);
      Iterator editKeys = this.editCallbacks.keySet().iterator();

      while(editKeys.hasNext()) {
         Object next = editKeys.next();
         // A new snapshot is taken before each edit callback, so a restore undoes only that
         // callback's changes and keeps those of earlier accepted ones.
         ParameterObject snapshot = environment.getParameters().clone();
         Integer key = (Integer)next;
         int outcome = evaluateCallback(response, this.editCallbacks.get(key), wrapper);
         // restore the parameters when the edit callback rejects or fails
         if (outcome == 2 || outcome == -1) {
            environment.setParameters(snapshot);
         }
      }

      Iterator createKeys = this.createCallbacks.keySet().iterator();

      while(createKeys.hasNext()) {
         Integer key = (Integer)createKeys.next();
         // Results of create callbacks are discarded, and their parameters are never restored.
         evaluateCallback(response, this.createCallbacks.get(key), wrapper);
      }

   }
}
