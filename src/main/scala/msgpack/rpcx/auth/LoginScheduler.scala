package msgpack.rpcx.auth

import java.util.concurrent.{Executors, TimeUnit}
import scala.collection.concurrent

/**
 * msgpack.rpcx.auth.LoginScheduler
 * Login Scheduler
 * msgpack.rpcx.auth
 */
class LoginScheduler {

  protected val timer = Executors.newSingleThreadScheduledExecutor()

  /**
   * Once a second, drops the logins whose last login or heartbeat is more than expire seconds old.
   */
  def start(loginMap: concurrent.Map[String, Long], expire: Int) =
    timer.scheduleAtFixedRate(() => {
      val limit = System.currentTimeMillis - expire * 1000L
      // Removes only the time seen, so that a heartbeat in between keeps its login.
      for ((authId, time) <- loginMap if time < limit) loginMap.remove(authId, time)
    }, 1, 1, TimeUnit.SECONDS)

  def cancel() = timer.shutdownNow()

}
