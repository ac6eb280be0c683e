/*
 * Serves an AuthHandler on a msgpack-rpc server and runs a LoginScheduler over that handler's
 * login map.
 */
package msgpack.rpcx

import msgpack.rpcx.auth.LoginScheduler
import msgpack.rpcx.handler.AuthHandler

/**
 * msgpack.rpcx.Server
 * Auth Server
 * msgpack.rpcx
 */
class Server {

  protected val loop = org.msgpack.rpc.loop.EventLoop.start()
  protected val server = new org.msgpack.rpc.Server(loop)
  protected val scheduler = new LoginScheduler
  protected var _handler: AuthHandler = null

  def handler = _handler

  /**
   * Assigning also registers the handler with the server; it must be set before listen, which
   * reads handler.loginMap.
   */
  def handler_=(handler: AuthHandler) = {
    _handler = handler
    server.serve(handler)
  }

  def await = loop.join()

  /**
   * expire, 300 by default, goes to the scheduler, and the result is this so calls can chain.
   */
  def listen(port: Int, expire: Int = 300) = {
    server.listen(port)
    scheduler.start(handler.loginMap, expire)
    this
  }

  def release = {
    scheduler.cancel()
    loop.shutdown()
    server.close()
  }

}
