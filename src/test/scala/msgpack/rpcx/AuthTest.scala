/*
 * Tests login, heartbeat, logout and expiry against a server holding one AuthHandler account,
 * reached through a Client or a SessionPool session, checking the handler's login map directly.
 * withServer releases the server even when a job fails, so the tests can reuse one fixed port.
 * Expiry 300 keeps logins alive during the first two tests.
 */
package msgpack.rpcx

import msgpack.rpcx.handler.AuthHandler
import org.junit.Assert._
import org.junit.Test
import org.msgpack.rpc.error.RemoteError

/**
 * msgpack.rpcx.AuthTest
 * Auth Test
 * msgpack.rpcx
 */
class AuthTest {

  val port = 19860

  def withServer(expire: Int)(job: Server => Unit) = {
    val server = new Server
    server.handler = new AuthHandler(Map("alice" -> "secret"))
    server.listen(port, expire)
    try job(server) finally server.release
  }

  @Test def clientLogsInSendsHeartbeatAndLogsOut(): Unit = withServer(300) { server =>
    val client = new Client("127.0.0.1", port)
    try {
      assertEquals("wrong user name or password", assertThrows(classOf[RemoteError], () => client.login("alice", "wrong")).getMessage)
      client.login("alice", "secret")
      assertEquals(1, server.handler.loginMap.size)
      client.heartbeat
      client.logout
      assertTrue(server.handler.loginMap.isEmpty)
      // After logout, heartbeat's replace finds no entry, so a RemoteError is expected.
      assertThrows(classOf[RemoteError], () => client.heartbeat)
    } finally client.release
  }

  @Test def sessionFromPoolLogsInSendsHeartbeatAndLogsOut(): Unit = withServer(300) { server =>
    val pool = new SessionPool
    try {
      val session = pool.session("127.0.0.1", port)
      session.login("alice", "secret")
      assertEquals(1, server.handler.loginMap.size)
      session.heartbeat
      session.logout
      assertTrue(server.handler.loginMap.isEmpty)
    } finally pool.release
  }

  @Test def idleLoginExpiresWhileHeartbeatsKeepAnother(): Unit = withServer(1) { server =>
    val idle = new Client("127.0.0.1", port)
    val active = new Client("127.0.0.1", port)
    try {
      idle.login("alice", "secret")
      active.login("alice", "secret")
      // Ten heartbeats 250 ms apart span about 2.5 seconds, keeping active's time under the
      // one-second limit while idle's passes it.
      for (_ <- 1 to 10) { Thread.sleep(250); active.heartbeat }
      assertEquals(1, server.handler.loginMap.size)
      assertThrows(classOf[RemoteError], () => idle.heartbeat)
    } finally { idle.release; active.release }
  }

}
