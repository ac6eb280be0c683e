/*
 * Adapts an existing msgpack-rpc session to the Proxy auth calls, with its request timeout exposed
 * as a readable and settable property.
 */
package msgpack.rpcx

import msgpack.rpcx.interface.AuthInterface

/**
 * msgpack.rpcx.Session
 * Auth Session
 * msgpack.rpcx
 */
class Session(session: org.msgpack.rpc.Session) extends Proxy {

  protected val proxy = session.proxy(classOf[AuthInterface])

  def requestTimeout = session.getRequestTimeout

  def requestTimeout_=(timeout: Int) = session.setRequestTimeout(timeout)

}
