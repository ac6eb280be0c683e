/*
 * Wraps an AuthInterface proxy and keeps the id returned by login.
 */
package msgpack.rpcx

import msgpack.rpcx.interface.AuthInterface

/**
 * msgpack.rpcx.Proxy
 * Proxy
 * msgpack.rpcx
 */
trait Proxy {

  protected var authId: String = ""
  protected val proxy: AuthInterface

  def heartbeat: Unit = proxy.heartbeat(authId)

  def login(username: String, password: String): Unit = {
    // Overwrites any earlier id, which later heartbeat and logout calls send.
    this.authId = proxy.login(username, password)
  }

  def logout: Unit = proxy.logout(authId)
}
