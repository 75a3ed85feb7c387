/*
 * Builds a CommentRepository over a RentelixService made by ServiceGenerator, which points at a
 * new LocalApiServer for each test. Each test sets the server's status and body, collects the
 * repository's flow into a list and checks the ResponseResult values in it. setUp must run
 * MMKV.initialize before the service is built, and tearDown closes the server after every test.
 */
package com.lorlezo.rentelix.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.shared.http.LocalApiServer
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.ServiceGenerator
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A repository on RentelixService against a local server that answers with an error: the flow
 * gives Loading, then one Error whose ApiException carries the server's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentRepositoryTest {

    private lateinit var server: LocalApiServer
    private lateinit var repository: CommentRepository

    @Before
    fun setUp() {
        // MMKV needs initialize before any instance is used, so it runs first and everything built
        // after it can rely on it.
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        server = LocalApiServer()
        repository = CommentRepository(
            ServiceGenerator(server.baseUrl, "1", "/rentelix", "client-7", "", "2.4.0", "Rentelix")
                .createService(RentelixService::class.java)
        )
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun errorEnvelopeBecomesApiExceptionWithItsCode() = runBlocking {
        server.status = 403
        // The code checked below comes from meta.code in this body (403030), not from the HTTP
        // status 403.
        server.body = """{"meta":{"code":403030,"pager":null}}"""

        val results = repository.postComment("q1", mapOf("content" to "Nice poll")).toList()

        assertEquals(ResponseResult.Loading, results[0])
        assertEquals(403030, (results[1] as ResponseResult.Error).exception.code)
        // Exactly two emissions: nothing follows the Error, so the flow ends after it.
        assertEquals(2, results.size)
    }

    @Test
    fun errorWithoutEnvelopeGivesStatusTimesThousand() = runBlocking {
        server.status = 502
        server.body = "<html>Bad Gateway</html>"

        val results = repository.getUserCommentEnable().toList()

        // The body is HTML, not the JSON envelope, so the code comes from the status instead: 502
        // × 1000 = 502000. Only the last emission is checked here.
        assertEquals(502000, (results.last() as ResponseResult.Error).exception.code)
    }
}
