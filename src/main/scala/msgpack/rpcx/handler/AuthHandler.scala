package msgpack.rpcx.handler

import java.util.UUID
import scala.collection.concurrent.TrieMap
import msgpack.rpcx.interface.AuthInterface

/**
 * msgpack.rpcx.handler.AuthHandler
 * Auth Handler
 * msgpack.rpcx.handler
 */
class AuthHandler(accounts: Map[String, String]) extends AuthInterface {

  /**
   * Auth id to the time in milliseconds of its last login or heartbeat.
   */
  val loginMap = TrieMap[String, Long]()

  def login(username: String, password: String): String = {
    if (!accounts.get(username).contains(password)) throw new IllegalArgumentException("wrong user name or password")
    val authId = UUID.randomUUID.toString
    loginMap.put(authId, System.currentTimeMillis)
    authId
  }

  def heartbeat(authId: String): Unit =
    if (loginMap.replace(authId, System.currentTimeMillis).isEmpty) throw new IllegalStateException("not logged in")

  def logout(authId: String): Unit = loginMap.remove(authId)

}
