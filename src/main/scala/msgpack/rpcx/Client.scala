/*
 * Opens a msgpack-rpc client on its own event loop and gets an AuthInterface proxy, so the Proxy
 * login, heartbeat and logout calls reach the server at host and port.
 */
package msgpack.rpcx

import msgpack.rpcx.interface.AuthInterface

/**
 * msgpack.rpcx.Client
 * Auth Client
 * msgpack.rpcx
 */
class Client(host: String, port: Int) extends Proxy {

  protected var loop = org.msgpack.rpc.loop.EventLoop.start()
  protected var client = new org.msgpack.rpc.Client(host, port, loop)
  protected val proxy = client.proxy(classOf[AuthInterface])

  def await = loop.join()

  /**
   * Shuts down the loop this client started, then closes the connection.
   */
  def release = {
    loop.shutdown()
    client.close()
  }

  def requestTimeout = client.getRequestTimeout

  def requestTimeout_=(timeout: Int) = client.setRequestTimeout(timeout)

}
