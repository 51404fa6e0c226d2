/*
 * Member-less marker type implemented by AdVO, KnowledgeVO and QuestionVO.
 */
package com.renlatra.knowledge.vo

interface IInfoFlow
