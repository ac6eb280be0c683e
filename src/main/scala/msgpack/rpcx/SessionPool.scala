/*
 * Owns one event loop and session pool; session wraps the pooled connection for a host and port in
 * a new Session.
 */
package msgpack.rpcx

/**
 * msgpack.rpcx.SessionPool
 * SessionPool
 * msgpack.rpcx
 */
class SessionPool {

  protected var loop = org.msgpack.rpc.loop.EventLoop.start()
  protected var pool = new org.msgpack.rpc.SessionPool(loop)

  def session(host: String, port: Int) = new Session(pool.getSession(host, port))

  def release = {
    pool.close()
    loop.shutdown()
  }

}
