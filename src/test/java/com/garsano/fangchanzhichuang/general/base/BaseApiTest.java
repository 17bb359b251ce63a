/*
 * Checks how BaseApi.post reports each of its outcomes. A fresh StubServer per test serves the
 * route test/apartment, which returns the apartment for houseId or throws Fail(404) when there is
 * none. The shared callback records a one-line outcome string, and request blocks in
 * TestBackend.waitFor until that string is set. Tests compare the string with the expected code
 * and message, and the success case also checks the parsed BrandedResidenceDetail against Data.
 */
package com.garsano.fangchanzhichuang.general.base;

import static org.junit.Assert.assertEquals;

import com.garsano.fangchanzhichuang.TestBackend;
import com.garsano.fangchanzhichuang.general.marco.ApiConfig;
import com.garsano.fangchanzhichuang.section.index.entity.BrandedResidenceDetail;
import com.loopj.android.http.RequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Data;
import backend.Fail;
import backend.StubServer;

/**
 * BaseApi's three outcomes against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

    private StubServer server;
    /**
     * JUnit builds a new instance per test, so this starts null. request returns as soon as the
     * first callback sets it.
     */
    private String outcome;
    private Object entity;

    private final BaseApi.RequestCallBack callBack = new BaseApi.RequestCallBack() {
        @Override
        public void onSuccess(int code, String msg, Object object) {
            outcome = "success " + code + " " + msg;
            entity = object;
        }

        @Override
        public void onFailure(int code, String msg, Object object) {
            outcome = "failure " + code + " " + msg;
        }

        @Override
        public void onNetworkError() {
            outcome = "network error";
        }
    };

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // Fail's status and message reach onFailure unchanged: houseId 99999 finds no apartment
        // and yields "failure 404 房源不存在".
        server.route("test/apartment", (params, data) -> {
            Data.Apartment apartment = data.apartment(Long.parseLong(params.get("houseId")));
            if (apartment == null) {
                throw new Fail(404, "房源不存在");
            }
            return apartment;
        });
        // This is set after the server starts. stoppedServerReachesOnNetworkError later overwrites
        // it through TestBackend.stop.
        ApiConfig.BASE_URL = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void request(long houseId) throws InterruptedException {
        RequestParams params = new RequestParams();
        params.put("houseId", houseId);
        // BrandedResidenceDetail.class is the type that successParsesTheEntity casts entity back
        // to.
        new BaseApi().post(null, "test/apartment", params, BrandedResidenceDetail.class, callBack);
        TestBackend.waitFor(() -> outcome != null);
    }

    @Test
    public void successParsesTheEntity() throws Exception {
        request(2);
        assertEquals("success 200 成功", outcome);
        Data.Apartment expected = Data.load().apartment(2);
        BrandedResidenceDetail.ContentBean content = ((BrandedResidenceDetail) entity).getContent();
        assertEquals(expected.title, content.getTitle());
        // Data holds rental as a number, so it is turned into a string before it is compared with
        // getRental.
        assertEquals(String.valueOf(expected.rental), content.getRental());
    }

    @Test
    public void failureStatusReachesOnFailure() throws Exception {
        request(99999);
        assertEquals("failure 404 房源不存在", outcome);
    }

    @Test
    public void stoppedServerReachesOnNetworkError() throws Exception {
        // This must come after setUp's BASE_URL assignment, which it replaces with an address
        // nothing answers.
        TestBackend.stop();
        request(2);
        assertEquals("network error", outcome);
    }
}
