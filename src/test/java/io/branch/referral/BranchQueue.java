/*
 * Sits in io.branch.referral so that tests can reach the request queue. event walks the queue from
 * its last index down to 0 and returns the first post whose "name" field matches, so a repeated
 * event yields its newest post.
 */
package io.branch.referral;

import org.json.JSONObject;

/**
 * Reads Branch's queue of requests waiting to be sent, which only Branch's package sees. Branch
 * keeps one instance for the whole test run, so its persisted copy may belong to an earlier test's
 * application: the queue itself is read.
 */
public final class BranchQueue {
  /** The post of the last queued event of that name, or null. */
  public static JSONObject event(String name) {
    ServerRequestQueue queue = ServerRequestQueue.getInstance(Branch.getInstance().getApplicationContext());
    for (int i = queue.getSize() - 1; i >= 0; i--) {
      JSONObject post = queue.peekAt(i).getPost();
      if (post != null && name.equals(post.optString("name"))) {
        return post;
      }
    }
    return null;
  }
}
