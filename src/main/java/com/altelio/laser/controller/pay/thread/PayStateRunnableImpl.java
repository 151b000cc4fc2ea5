/*
 * Checks one payment batch's outcome once and moves paid contracts to their next step. The run
 * waits three seconds and queries the batch by paymentMemo and tenantCode. It then parses the
 * returned data into PayInfoVo. For a paid batch it calls sendContractNext for each qualifying
 * item, while failed or in-progress batches are only logged. There is no retry, and any exception,
 * including interruption during the sleep, is rethrown wrapped in a RuntimeException that ends the
 * thread.
 */
package com.altelio.laser.controller.pay.thread;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.repository.DataInDataPinganServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.pay.PayList;
import com.altelio.laser.controller.pay.bean.PayInfoVo;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PayStateRunnableImpl implements Runnable {

    /**
     * Prefix for every log message written by this class.
     */
    private static final String CODE = "PayStateRunnableImpl";

    private DataInDataPinganServiceRepository dataInDataPinganServiceRepository;

    private OcContractEngineServiceRepository ocContractEngineServiceRepository;

    private SupperLogUtil logger;

    /**
     * Supplies the operator code and name attached to each contract that is advanced.
     */
    private UserSession userSession;

    /** 批量支付合同编号 **/
    private Map<String, Object> contractNoMap;

    /** 支付批次号 **/
    private String paymentMemo;

    private String tenantCode;

    public PayStateRunnableImpl(DataInDataPinganServiceRepository dataInDataPinganServiceRepository,
                                OcContractEngineServiceRepository ocContractEngineServiceRepository,
                                SupperLogUtil logger,
                                UserSession userSession,
                                Map<String, Object> contractNoMap,
                                String paymentMemo,
                                String tenantCode) {
        this.dataInDataPinganServiceRepository = dataInDataPinganServiceRepository;
        this.ocContractEngineServiceRepository = ocContractEngineServiceRepository;
        this.logger = logger;
        this.userSession = userSession;
        this.contractNoMap = contractNoMap;
        this.paymentMemo = paymentMemo;
        this.tenantCode = tenantCode;
    }

    @Override
    public void run() {
        try {
            // The single status query happens after this fixed pause, so a batch still in progress
            // at that moment is only logged and never rechecked.
            Thread.sleep(3 * 1000);
            // 查询支付批次详情
            HtmlJsonReBean htmlJsonReBean = dataInDataPinganServiceRepository.queryPaymentStatus(paymentMemo, tenantCode);
            // A failed call, a null payload, or a payload whose string form is blank ends the run
            // with an error log before any parsing.
            if (!htmlJsonReBean.isSuccess() || htmlJsonReBean.getDataObj() == null || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
                logger.error(CODE + ".queryPaymentStatus.error");
                return;
            }
            // The payload's toString is treated as JSON text; keys map by name onto PayInfoVo
            // fields.
            PayInfoVo payInfoVo = JSON.parseObject(htmlJsonReBean.getDataObj().toString(), PayInfoVo.class);
            if (payInfoVo == null) {
                logger.error(CODE + ".queryPaymentStatus.payInfoVo is null");
                return;
            }

            //支付成功
            if ("3".equals(payInfoVo.getBatchStatus())) {
                for (PayList payList : payInfoVo.getPayList()) {
                    // An item qualifies only when its status is "2" and contractNoMap maps its
                    // outer business id to a value whose string equals that id. For example, with
                    // {"C1":"C1"} an item "C1" is advanced, while with {"C1":"X"} it is skipped,
                    // and so is an id absent from the map.
                    if ("2".equals(payList.getBusinessStatus())
                            && contractNoMap.get(payList.getOuterBusinessId()) != null
                            && contractNoMap.get(payList.getOuterBusinessId()).toString().equals(payList.getOuterBusinessId())) {
                        // A fresh map per contract carries the session's operator to the contract
                        // engine.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userCode", userSession.getUserCode());
                        map.put("userName", userSession.getUserName());
                        ocContractEngineServiceRepository.sendContractNext(payList.getOuterBusinessId(), tenantCode, map);
                    }
                }
                // Returning here keeps a paid batch from reaching the failure and in-progress
                // checks.
                return;
            }

            //支付失败
            if ("1".equals(payInfoVo.getBatchStatus())) {
                logger.error(CODE + ".queryPaymentStatus.error.支付失败", JSON.toJSONString(payInfoVo));
                return;
            }

            // Status values other than "3", "1" and "0" end the run silently.
            if ("0".equals(payInfoVo.getBatchStatus())) {
                logger.error(CODE + ".queryPaymentStatus.error.支付中", JSON.toJSONString(payInfoVo));
            }

        } catch (Exception e) {
            // Checked exceptions, such as an interrupted sleep, leave run() only as this wrapper.
            throw new RuntimeException(e);
        }
    }
}
