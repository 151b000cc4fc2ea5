package com.altelio.laser.controller.facade.da.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The da service's data of the Ping An bank.
 */
@Repository
public class DataInDataPinganServiceRepository extends SupperFacade {

    /** The bank batch of paymentMemo, as the dataObj of the answer. */
    public HtmlJsonReBean queryPaymentStatus(String paymentMemo, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("paymentMemo", paymentMemo);
        map.put("tenantCode", tenantCode);
        return JSON.parseObject(send("da.dataInDataPingan.queryPaymentStatus", map), HtmlJsonReBean.class);
    }
}
