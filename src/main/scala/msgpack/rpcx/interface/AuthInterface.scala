/*
 * Declares the auth calls: login returns an auth id that heartbeat and logout take.
 */
package msgpack.rpcx.interface

/**
 * msgpack.rpcx.interface.AuthInterface
 * Auth Interface
 * msgpack.rpcx.interface
 */
trait AuthInterface {

  def login(username: String, password: String): String

  def heartbeat(authId: String): Unit

  def logout(authId: String): Unit

}
