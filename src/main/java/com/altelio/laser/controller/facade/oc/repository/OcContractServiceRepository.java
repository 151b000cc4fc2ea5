/*
 * Each method posts to the bus under oc.contract. followed by its own name and binds the reply
 * with fastjson. A failed call makes send answer null, which fastjson turns into a null result, so
 * callers must check for null instead of catching an exception.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The oc service's contracts and their settlement rows.
 */
@Repository
public class OcContractServiceRepository extends SupperFacade {

    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
        // The anonymous TypeReference keeps the generic row type past erasure, so page rows bind
        // as OcContractReDomain and not as plain JSON objects.
        return JSON.parseObject(send("oc.contract.queryContractPage", map), new TypeReference<SupQueryResult<OcContractReDomain>>() {});
    }

    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        return JSON.parseObject(send("oc.contract.getContractByCode", map), OcContractReDomain.class);
    }

    /** Writes ptradeSeqno to the contract of contractBillcode and tenantCode. */
    public HtmlJsonReBean updateContractPtradeSeqno(Map<String, String> map) {
        return JSON.parseObject(send("oc.contract.updateContractPtradeSeqno", map), HtmlJsonReBean.class);
    }

    public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        // The list itself is the request body, so the bus receives a JSON array, not an object.
        return JSON.parseObject(send("oc.contract.saveContractSettlBatch", ocContractSettlDomainList), HtmlJsonReBean.class);
    }

    /**
     * tenantCode comes first; both parameters are Strings, so swapped arguments still compile.
     */
    public List<OcContractSettlDomain> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        return JSON.parseArray(send("oc.contract.queryContractSettlByContractCode", map), OcContractSettlDomain.class);
    }
}
