package com.altelio.laser.controller.facade.oc.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The oc service's contract engine, which moves a contract through its states.
 */
@Repository
public class OcContractEngineServiceRepository extends SupperFacade {

    /** Moves the contract on to its next state; map holds the operator (userCode, userName). */
    public HtmlJsonReBean sendContractNext(String contractBillcode, String tenantCode, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>(map);
        params.put("contractBillcode", contractBillcode);
        params.put("tenantCode", tenantCode);
        return JSON.parseObject(send("oc.contractEngine.sendContractNext", params), HtmlJsonReBean.class);
    }
}
